#!/usr/bin/env bash
# Opens the AAR libraries (classes onto the class path, resources into the link), then links the
# app's resources with Debian's aapt into R.java and target/resources.ap_, and writes the
# properties Robolectric reads to find them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x && mkdir -p $T/aar-x/main $T/aar-x/test $T/classes $T/test-classes $T/staged/java
for scope in main test; do
  for a in $T/aar/$scope/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar)
    [ "$scope" = test ] && [ -d "$T/aar-x/main/$n" ] && continue
    unzip -q -o "$a" -d "$T/aar-x/$scope/$n"
    out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
    for j in "$T/aar-x/$scope/$n"/classes.jar "$T/aar-x/$scope/$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
  done
done
# aapt 10 knows neither <id name=".."/> nor the API 31 attribute android:lStar.
find $T/aar-x -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/name="android:lStar"/d'
args=(); pkgs=()
for d in $T/aar-x/main/* $T/aar-x/test/*; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/staged/java -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" ${extra:+--extra-packages "$extra"} -I $FRAMEWORK -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=src/main/AndroidManifest.xml
android_merged_assets=src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.lanvirio.android.authenticator
P
