#!/usr/bin/env bash
# Unzips each library aar (copied to target/aars by Maven) into target/aar/<name>, puts its classes into
# target/classes, and has aapt make R.java for the app and every library package plus the resource apk.
set -euo pipefail
t=target
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=(lib.fenbetec.fieldservice)
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$t/classes" -x "META-INF/*" || [ $? = 11 ]; }
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# Robolectric's own aars (androidx.test) go on the test classpath only
mkdir -p "$t/test-classes"
for a in "$t"/test-aars/*.aar; do
  unzip -p "$a" classes.jar > "$t/test-aar.jar" && { unzip -qo "$t/test-aar.jar" -d "$t/test-classes" -x "META-INF/*" || [ $? = 11 ]; }
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
