#!/bin/bash
# Unpacks the aars' classes into target/classes and links all Android resources with Debian's aapt2.
set -e
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/flat $T/generated-sources/r
mkdir -p $T/aar $T/flat $T/classes $T/generated-sources/r
LIBS=()
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/flat/$name.zip
    LIBS+=(-R $T/flat/$name.zip)
  fi
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt2 link --warn-manifest-validation -I "$FW" --manifest src/main/AndroidManifest.xml "${ASSETS[@]}" \
  "${LIBS[@]}" -R $T/flat/app.zip --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -o $T/resources.ap_
