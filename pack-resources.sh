#!/usr/bin/env bash
# Packs the manifest and resources into target/resources.ap_ for Robolectric, linked against the
# framework in android-all ($1), and takes the classes of androidx.test:monitor out of its AAR ($2).
set -euo pipefail
cd "$(dirname "$0")"
r=target/res R=src/main/java/com/obrabex/kulturdk/R.java
mkdir -p $r/values $r/drawable $r/raw target/npm target/monitor
# The npm assets that R names, named as React Native's bundler names them.
for p in @react-navigation/elements@2.9.47 @expo/vector-icons@14.1.0; do
  mkdir -p "target/npm/${p%@*}"
  tar xzf "target/$(cd target && npm pack -q "$p")" --strip-components=1 -C "target/npm/${p%@*}"
done
(cd target/npm && find . -name '*.png' -o -name '*.ttf') | while read -r f; do
  n=node_modules_$(echo "${f#./}" | sed 's/\.[^.]*$//' | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')
  [[ $f == *.png ]] && t=drawable || t=raw
  if grep -q " $n = " $R; then cp "target/npm/$f" "$r/$t/$n.${f##*.}"; fi
done
# R's ids, declared public so that aapt gives each resource the id R.java holds.
awk '/final class/ { t = $5 }
  /static int/ { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\" />" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  $R > $r/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $r -S src/main/res -S stubs/res \
  -I "$1" -F target/resources.ap_
cd target/monitor && jar xf "$2" classes.jar
