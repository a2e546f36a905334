#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) with the project basedir as $1.
# Unpacks the aars' classes (compile scope -> target/classes, test scope -> target/test-libs),
# makes R for the app and every aar package with Debian's aapt, the resource apk
# (target/app-res.ap_) and the config Robolectric reads (test_config.properties).
set -euo pipefail
cd "${1:-.}"
B="$PWD"; T="$B/target"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-libs" "$T/test-classes/com/android/tools"

RES=(); PKGS=()
for scope in compile test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-libs"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar-x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    if [ "$scope" = compile ]; then
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/app-res.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.ap_
android_custom_package=$APP_PKG
PROPS
