#!/usr/bin/env bash
# Lists the compile errors of a set of files against the whole tree, while the rest is still out:
# javac over every Java file of src/main/java and stubs/src (and the generated R), with the
# build's class path and what target/classes already holds (AAR classes, compiled Kotlin), the
# errors filtered to the paths given (files or folders; none: all).
# Needs one `mvn -q compile` (or `mvn -q generate-sources`) first.
# Usage: build/errors.sh [path...]    Output: target/errors.txt and a count per file.
set -uo pipefail
t=target
{ find src/main/java stubs/src -name '*.java'; find "$t/generated-sources/r" -name '*.java'; } > "$t/all-java.txt"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -XDsuppressNotes -implicit:none \
  -cp "$(cat "$t/classpath.txt"):$t/classes" -d "$t/errors-out" @"$t/all-java.txt" > "$t/javac-all.txt" 2>&1
pattern=$( [ $# -gt 0 ] && printf '%s\n' "$@" | sed 's/[.[\*^$]/\\&/g; s/^/^/' || echo '^' )
grep -E '^[^ ].*\.java:[0-9]+: error:' "$t/javac-all.txt" | grep -f <(echo "$pattern") > "$t/errors.txt" || true
cut -d: -f1 "$t/errors.txt" | sort | uniq -c | sort -rn
echo "$(wc -l < "$t/errors.txt") errors in $(cut -d: -f1 "$t/errors.txt" | sort -u | wc -l) files"
