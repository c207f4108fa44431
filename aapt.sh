#!/usr/bin/env bash
# Run by Maven before compiling: puts each AAR's classes into target/classes and links the app's and the
# AARs' resources with Debian's aapt into target/resources.ap_ and R classes (one for each AAR package).
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/gen
args=() pkgs=()
for file in target/aar/*.aar; do
  aar=${file%.aar}
  unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d target/classes
  [ -d "$aar/res" ] || continue
  find "$aar/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  args+=(-S "$aar/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J target/gen
javac -nowarn -d target/classes $(find target/gen -name R.java)
