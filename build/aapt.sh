#!/usr/bin/env bash
# Unpacks the aar dependencies (classes into target/classes, Robolectric's test-only aars into
# target/test-classes) and builds the resource apk and the R classes with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(-S src/main/res)
packages=()
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/x/$name"
  unzip -qo "$aar" -d "$dir"
  out="$T/test-classes"
  [ -f "$T/aar/main/$name.aar" ] && out="$T/classes"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$dir/res" ]; then
    # aapt1 does not know the short form <id name=".."/>.
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g'
    res+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
    packages+=("$package")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res[@]}" -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"
