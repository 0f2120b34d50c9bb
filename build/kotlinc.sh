#!/usr/bin/env bash
# The one way the build runs kotlinc (2.1, with the Parcelize plugin, framework nullability
# annotations ignored as the code was written against unannotated android.jar).
# Usage: build/kotlinc.sh CLASSPATH OUTDIR SOURCE...
cp=$1 out=$2
shift 2
exec java -Xmx6g -cp "target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin=target/kotlinc/parcelize-plugin.jar -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xnullability-annotations=@android.annotation:ignore -cp "$cp" -d "$out" "$@"
