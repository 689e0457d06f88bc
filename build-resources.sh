#!/usr/bin/env bash
# Run by the Maven build (generate-sources) in target/aar, where the AARs were copied:
# unpacks each AAR's classes into target/classes and runs aapt on the app's res/ with the AARs'
# res/, which gives R (final ids) for every package and the resource package Robolectric reads.
# Arguments: the project's base directory and its build directory.
set -e
base=$1 target=$2
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() pkgs=()
for aar in *.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes" -x 'META-INF/*'; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt 1 rejects the short form <id name="x"/>
    if [ -f "$d/res/values/values.xml" ]; then
      sed -i -E 's|<id name="([^"]*)"( ?/)?>(</id>)?|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
    fi
    res+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$target/generated-sources/r" -F "$target/app.ap_"
