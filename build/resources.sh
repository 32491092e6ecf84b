#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): installs Debian's aapt when missing, unpacks the
# AndroidX AARs (classes onto the class path, resources into aapt), makes R and resources.ap_,
# and writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
AARS=$OUT/aars; rm -rf "$AARS" "$OUT/aars-test"; mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes/com/android/tools"
unpack() { # $1 aar, $2 unpack dir, $3 where its classes.jar (and libs/*.jar) go
  local d; d=$2/$(basename "$1" .aar); mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$3"; done
  return 0
}
for f in "$OUT"/aar/main/*.aar; do unpack "$f" "$AARS" "$OUT/classes"; done
for f in "$OUT"/aar/test/*.aar; do [ -f "$f" ] && unpack "$f" "$OUT/aars-test" "$OUT/test-classes"; done
RES=(); PKGS=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
GEN=$OUT/generated-sources/aapt; rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOP
