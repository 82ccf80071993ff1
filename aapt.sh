#!/bin/bash
# Compiles the app's and the AARs' resources with Debian's aapt: R classes for every package, and the
# resource table that Robolectric loads. Arguments: framework-res.apk, the build folder.
set -e
cd "$(dirname "$0")"
T=$2
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q "../${a##*/}")
  if [ -f "$d/classes.jar" ]; then
    mkdir -p "$T/classes" && (cd "$T/classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  fi
done
res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$1" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=app.zalletix
P
