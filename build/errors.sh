#!/usr/bin/env bash
# Lists the compile errors of a set of files against the whole tree, while the rest is still out:
# javac over every Java file of src/main/java and stubs/src (and the generated R), with the
# build's class path and the AARs' classes, the
# errors filtered to the paths given (files or folders; none: all). With --kotlin, kotlinc over
# every Kotlin file (with the Java files as sources) instead.
# Needs one `mvn -q generate-sources` first; build/kotlin-snapshot.sh (run now and then) lets javac
# see the Kotlin classes that compile. Several may run at once.
# KOTLIN_PENDING=1 leaves out javac's errors about classes that .kt files declare (javac sees those
# only once they are compiled).
# Usage: build/errors.sh [--kotlin] [path...]   Prints the errors, then a count per file.
set -uo pipefail
t=target
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cp="$(cat "$t/classpath.txt"):$t/aar-classes:$t/kt-snapshot"
rs=$(find "$t/generated-sources/r" -name '*.java')
if [ "${1:-}" = --kotlin ]; then
  shift
  build/kotlinc.sh "$cp" "$work/out" $(find src/main/java stubs/src -name '*.kt' -o -name '*.java') $rs > "$work/all.txt" 2>&1
  re=kotlin
else
  { find src/main/java stubs/src -name '*.java'; echo "$rs"; } > "$work/files.txt"
  build/javac.sh "$cp" "$work/out" -implicit:none @"$work/files.txt" > "$work/all.txt" 2>&1
  re=java
fi
if [ "$re" = kotlin ]; then
  pattern=$( [ $# -gt 0 ] && printf '%s\n' "$@" | sed 's/[.[\*^$]/\\&/g; s/^/^/' || echo '^' )
  grep -E '^[^ ].*\.kt:[0-9]+:[0-9]+: error:' "$work/all.txt" | grep -f <(echo "$pattern") > "$work/errors.txt" || true
else
  python3 build/errors-filter.py "$@" < "$work/all.txt" > "$work/errors.txt"
fi
cat "$work/errors.txt"
cut -d: -f1 "$work/errors.txt" | sort | uniq -c | sort -rn
echo "$(wc -l < "$work/errors.txt") errors in $(cut -d: -f1 "$work/errors.txt" | sort -u | wc -l) files"
