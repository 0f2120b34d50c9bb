#!/usr/bin/env bash
# Compiles the Kotlin files that compile (with every Java file as source) into target/kt-snapshot,
# leaving out, round by round, the .kt files kotlinc rejects; build/errors.sh puts the snapshot on
# javac's class path, so Java files that use Kotlin classes show their real errors.
set -uo pipefail
t=target
work=$(mktemp -d "$t/kts.XXXXXX")
trap 'rm -rf "$work"' EXIT
cp="$(cat "$t/classpath.txt"):$t/aar-classes"
rs=$(find "$t/generated-sources/r" -name '*.java')
find src/main/java stubs/src -name '*.kt' | sort > "$work/kt"
for round in $(seq 1 12); do
  rm -rf "$work/out"
  build/kotlinc.sh "$cp" "$work/out" $(cat "$work/kt") $(find src/main/java stubs/src -name '*.java') $rs > "$work/log" 2>&1 && break
  grep -oE '^[^ ]+\.kt' "$work/log" | sort -u > "$work/bad"
  [ -s "$work/bad" ] || break
  comm -23 "$work/kt" "$work/bad" > "$work/kt2"; mv "$work/kt2" "$work/kt"
  echo "round $round: $(wc -l < "$work/bad") Kotlin files left out"
done
rm -rf "$t/kt-snapshot.new"; mv "$work/out" "$t/kt-snapshot.new" 2>/dev/null && { rm -rf "$t/kt-snapshot"; mv "$t/kt-snapshot.new" "$t/kt-snapshot"; }
echo "$(wc -l < "$work/kt") Kotlin files in target/kt-snapshot"
