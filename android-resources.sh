#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks each AAR that copy-dependencies put in target/aars:
# its classes.jar into target/classes, its res into aapt's list. aapt then makes R for the app and
# for every AAR package, and the resource package that Robolectric loads via test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
res=(-S src/main/res)
packages=()
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/hiinternet.ap_"
printf '%s\n' "android_resource_apk=$target/hiinternet.ap_" \
  "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_custom_package=com.telvatix.hiinternet" > "$target/test-classes/com/android/tools/test_config.properties"
