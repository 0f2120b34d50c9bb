#!/usr/bin/env bash
# Build step (generate-sources): pours the AARs' classes into target/aar-classes (build/compile.sh
# lays them under the app's classes) and the test-only AARs' into target/test-classes, then
# compiles src/main/res with the AARs' res through Debian's aapt into R and the resource apk that
# Robolectric reads.
set -euo pipefail
framework_res=$1
t=target
mkdir -p "$t/aar-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

unpack() { # folder of AARs -> target/aar/NAME
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$t/aar/$(basename "$aar" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; }
  done
}
pour() { # folder of AARs, classes folder (the test folder takes only the test-only AARs)
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    [ "$1" != "$t/aars" ] && [ -f "$t/aars/$(basename "$aar")" ] && continue
    d="$t/aar/$(basename "$aar" .aar)"
    stamp="$2/.poured-$(basename "$aar" .aar)"
    [ -f "$stamp" ] && continue
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
    done
    touch "$stamp"
  done
  return 0
}
unpack "$t/aars"; unpack "$t/test-aars"
pour "$t/aars" "$t/aar-classes"
pour "$t/test-aars" "$t/test-classes"

work=$(mktemp -d "$t/aapt.XXXXXX")
trap 'rm -rf "$work"' EXIT
mkdir -p "$work/r"
# R for the app, for each AAR with resources and for each R package the code imports
res_args=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
while read -r p; do [ -n "$p" ] && packages+=("$p"); done < build/r-packages.txt
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$work/r" --output-text-symbols "$work" -F "$work/app-res.apk" 2>&1 \
  | { grep -v -e 'warning: string .* has no default translation' -e 'Skipping' -e '^$' || true; }
[ -f "$work/app-res.apk" ]
# each file is moved into place whole, so a compile running meanwhile never reads half a file
(cd "$work/r" && find . -name R.java) | while read -r f; do
  mkdir -p "$t/generated-sources/r/$(dirname "$f")"
  mv "$work/r/$f" "$t/generated-sources/r/$f"
done
mv "$work/R.txt" "$t/R.txt"
mv "$work/app-res.apk" "$t/app-res.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app-res.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanravia.medal
PROPS
