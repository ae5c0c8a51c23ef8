#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR that maven-dependency-plugin copied into target/aars: its classes.jar goes into
#     target/classes (so it is on the compile and test class paths), its res/ into target/aar-res;
#  2. applies the three aapt1 fixes to those copies of res/ (aapt2-only syntax, same meaning);
#  3. runs Debian's aapt on the app's res and the AARs' res: R.java for the app and each library
#     package, and the compiled resources that Robolectric loads;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
stamp="$target/aar-res/.unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
  rm -rf "$target/aar-res"/*
  for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    tmp="$target/aar-res/$name"
    mkdir -p "$tmp"
    unzip -qqo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$tmp" 2>/dev/null || true
    if [ -f "$tmp/classes.jar" ]; then
      unzip -qqo "$tmp/classes.jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]
      rm "$tmp/classes.jar"
    fi
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
      find "$tmp/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$tmp/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    else
      rm -rf "$tmp/res"
    fi
  done
  touch "$stamp"
fi

# Library packages that carry resources get an R class of their own.
packages=""
resargs=()
for dir in "$target"/aar-res/*/; do
  [ -d "$dir/res" ] || continue
  resargs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages${packages:+:}$pkg"
done

rm -rf "$target/generated-sources/r"/*
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" \
  --extra-packages "$packages" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorrivik.wujigou
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
