#!/usr/bin/env python3
"""Filters javac's output (stdin) for build/errors.sh: keeps the errors in the paths given, and
with KOTLIN_PENDING=1 drops "cannot find symbol" errors for classes that a .kt file of the tree
declares (javac sees Kotlin classes only once kotlinc has compiled them into target/classes)."""
import os, re, sys

paths = sys.argv[1:] or [""]
kotlin = set()
if os.environ.get("KOTLIN_PENDING") == "1":
    for root in ("src/main/java", "stubs/src"):
        for d, _, fs in os.walk(root):
            for f in fs:
                if f.endswith(".kt"):
                    text = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
                    kotlin.update(re.findall(r"\b(?:class|object|interface)\s+([A-Z]\w*)", text))
                    kotlin.add(f[:-3] + "Kt")
                    kotlin.update(re.findall(r"^package\s+([\w.]+)", text, re.M))
# classes the Kotlin snapshot holds are seen by javac, so errors about them are real
if kotlin and os.path.isdir("target/kt-snapshot"):
    for d, _, fs in os.walk("target/kt-snapshot"):
        kotlin.difference_update(f[:-6].split("$")[-1] for f in fs if f.endswith(".class"))
blocks, cur = [], None
for line in sys.stdin:
    if re.match(r"^\S.*\.java:\d+: (error|warning):", line):
        cur = [line]
        blocks.append(cur)
    elif cur is not None and not re.match(r"^\d+ errors?$", line):
        cur.append(line)
for b in blocks:
    if ": error:" not in b[0] or not any(b[0].startswith(p) for p in paths):
        continue
    sym = next((re.search(r"symbol:\s+(?:class|variable)\s+(\w+)", l) for l in b if "symbol:" in l), None)
    if sym and sym.group(1) in kotlin:
        continue
    pkg = re.search(r"error: package ([\w.]+) does not exist", b[0])
    if pkg and kotlin and (pkg.group(1) in kotlin or pkg.group(1).split(".")[-1] in kotlin):
        continue
    sys.stdout.write(b[0])
