#!/usr/bin/env bash
# Build step (compile): Kotlin, then Java, over src/main/java, stubs/src and the generated R,
# leaving out the files listed in build/out.txt (the ones that do not compile yet).
set -euo pipefail
cp=$1
t=target
out="$t/classes"
# the app's classes are made anew each time, over the AARs' classes (an app class wins over a
# library class of the same name); copied, not linked, since the compilers write over files in place
rm -rf "$out"
mkdir -p "$out"
cp -a "$t/aar-classes/." "$out/"
echo "$cp" > "$t/classpath.txt"
grep -v -e '^#' -e '^$' build/out.txt | sort -u > "$t/out.sorted" || true
{ find src/main/java stubs/src -name '*.java' -o -name '*.kt' 2>/dev/null; } | sort | comm -23 - "$t/out.sorted" > "$t/sources.txt"
find "$t/generated-sources/r" -name '*.java' >> "$t/sources.txt"
grep '\.java$' "$t/sources.txt" > "$t/java-sources.txt" || true
if grep -q '\.kt$' "$t/sources.txt"; then
  build/kotlinc.sh "$cp:$out" "$out" $(cat "$t/sources.txt")
fi
build/javac.sh "$cp:$out" "$out" @"$t/java-sources.txt"
