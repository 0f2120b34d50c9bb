#!/usr/bin/env bash
# The one way the build runs javac over the app (Java 17, no annotation processing, every error
# shown). Usage: build/javac.sh CLASSPATH OUTDIR [javac options...] @ARGFILE
cp=$1 out=$2
shift 2
exec javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -XDsuppressNotes \
  -cp "$cp" -d "$out" "$@"
