#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path, makes R
# and the resource APK with aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd); t=$root/target

mkdir -p "$t/classes"

res=(-S src/main/res)
packages=com.chat.base:com.chat.uikit:com.chat.redenvelop:com.lorvevan.wukongim:com.chad.library:androidx.databinding
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then  # Debian's aapt reads <item type="id">, not the newer <id> tag
    unzip -q -o "$aar" -d "$d"
    [ -d "$d/res/values" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/*.xml
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zt2t.ttzic2
PROPS
