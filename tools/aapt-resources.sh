#!/usr/bin/env bash
# Unpacks each AAR the build copied (its classes onto the class path, its res for aapt), then makes R.java for
# the app and for every AAR that ships resources, and the resource package Robolectric loads.
# Called by the Maven build: aapt-resources.sh <build dir> <framework-res.apk> <classes dir>
set -euo pipefail
build=$1; framework=$2; classes=$3
cd "$(dirname "$0")/.."
gen=$build/generated-sources/r
mkdir -p "$gen" "$classes" "$build/aars"
args=(); pkgs=()
for file in "$build"/aar-files/*.aar; do
  aar=$build/aars/$(basename "$file" .aar)
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"; mkdir -p "$aar"
    unzip -q -o "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    done
  fi
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$framework" -J "$gen" -F "$build/resources.ap_"
# The app keeps its own Manifest.java (src/main/java); aapt writes one too for the declared permission.
rm -f "$gen/com/veldevik/akee/ddxloan/Manifest.java"
