#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs of the runtime
# class path to target/aar/main/ and those of the whole test class path to target/aar/all/.
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes, or target/test-classes when the
#     AAR is test-only (androidx.test:monitor...), so both javac and surefire see them;
#  2. links the app's res/ and every runtime AAR's res/ in ONE aapt (v1) call: R.java for the app and for every
#     library package (--extra-packages, same ids) -> target/generated-sources/r, binary resources -> target/resources.ap_;
#  3. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
# Also R for com.elsania.visualchartcontrol (the chart controller shares the app's resources).
# Needs: aapt, android-framework-res (apt-get install -y aapt android-framework-res), unzip.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar/x GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RES=() ASSETS=() PKGS=()
[ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
for aar in "$T"/aar/all/*.aar; do
  n=$(basename "$aar" .aar) d=$X/$n
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  if [ -f "$T/aar/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  # a library whose R.txt is empty has no resources and its code references no R class of its own
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.elsania.visualchartcontrol | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

# First -S wins; the others are overlays (hence --auto-add-overlay). aapt v1 cannot read android-all: link
# against Debian's framework-res.apk (API 29); framework attr ids are stable, so Robolectric's SDK 35 agrees.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" ${ASSETS[@]+"${ASSETS[@]}"} \
  -J "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# Robolectric (binary resources mode) reads this from the class path, as AGP's unitTests.includeAndroidResources writes it
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
