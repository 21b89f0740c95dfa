#!/usr/bin/env bash
# Called by Maven (generate-sources): android-prep.sh <basedir> <build dir>
# - unzips every copied aar into its own folder; classes.jar (+ libs/*.jar) -> target/classes
#   (test-scoped aars -> target/test-classes)
# - Debian's aapt: R.java for the app and every aar package, and the resource apk Robolectric loads
# - writes com/android/tools/test_config.properties onto the test classpath
set -euo pipefail
base=$1 out=$2
gen=$out/generated-sources/r apk=$out/resources.ap_
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  case $aar in "$out"/test-aars/*) dest=$out/test-classes ;; *) dest=$out/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  if [ "$dest" = "$out/classes" ]; then
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$apk
android_custom_package=com.evvaren.frulttreez
PROPS
