#!/bin/bash
# Puts the AARs' classes on the class paths and makes R and the resource package with Debian's aapt.
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root; $1 is the app's package.
set -euo pipefail
pkg=$1
out=target
rm -rf "$out/aar/x"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/no-sourcepath"

res=()
extra=(com.torbeza)
unpack() { # aar, class folder
  local d="$out/aar/x/$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -qqo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]; } # 11: nothing under META-INF
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in "$out"/aar/main/*.aar; do unpack "$a" "$out/classes"; done
res_main=("${res[@]}")
for a in "$out"/aar/test/*.aar; do [ -f "$out/aar/main/$(basename "$a")" ] || unpack "$a" "$out/test-classes"; done

aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_main[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
