#!/usr/bin/env python3
"""Rewrites build/out.txt: starting from every source file (or, with --keep, from the files in the
build now plus the paths given), drops the files javac or kotlinc rejects, again and again, until
the rest compiles together. Run `mvn -q generate-sources` once first.
Usage: build/settle.py [--keep] [path...]"""
import os, re, shutil, subprocess, sys

T = "target"
cp = open(f"{T}/classpath.txt").read().strip()
keep = "--keep" in sys.argv
paths = [a for a in sys.argv[1:] if a != "--keep"]
def tree():
    out = []
    for root in ("src/main/java", "stubs/src"):
        for d, _, fs in os.walk(root):
            out += [os.path.join(d, f) for f in fs if f.endswith((".java", ".kt"))]
    return sorted(out)
rs = [os.path.join(d, f) for d, _, fs in os.walk(f"{T}/generated-sources/r") for f in fs]
allf = tree()
old_out = {l.strip() for l in open("build/out.txt") if l.strip() and not l.startswith("#")}
if keep:
    cand = {f for f in allf if f not in old_out or any(f.startswith(p) for p in paths)}
else:
    cand = set(allf)

def run_javac(files):
    os.makedirs(f"{T}/settle", exist_ok=True)
    with open(f"{T}/settle.args", "w") as f:
        f.write("\n".join(sorted(files) + rs))
    r = subprocess.run(["build/javac.sh", f"{cp}:{T}/settle-kt:{T}/aar-classes", f"{T}/settle",
                        "-implicit:none", f"@{T}/settle.args"], capture_output=True, text=True)
    return {m.group(1) for m in re.finditer(r"^(\S+\.java):\d+: error:", r.stdout + r.stderr, re.M)}

def run_kotlinc(kts, javas):
    shutil.rmtree(f"{T}/settle-kt", ignore_errors=True)
    r = subprocess.run(["build/kotlinc.sh", f"{cp}:{T}/aar-classes", f"{T}/settle-kt"]
                       + sorted(kts) + sorted(javas) + rs, capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r"^(\S+\.kt):\d+:\d+: error:", r.stdout + r.stderr, re.M)}
    if r.returncode and not bad:
        bad = set(re.findall(r"(\S+\.kt)", r.stdout + r.stderr)) & kts or set(kts)
    return bad

rounds = 0
while True:
    rounds += 1
    kts = {f for f in cand if f.endswith(".kt")}
    javas = cand - kts
    bad = run_kotlinc(kts, javas) if kts else shutil.rmtree(f"{T}/settle-kt", ignore_errors=True) or set()
    bad = {os.path.normpath(b) for b in bad}
    if not bad:
        bad = {os.path.normpath(b) for b in run_javac(javas)}
    print(f"round {rounds}: {len(cand)} files, {len(bad)} rejected", file=sys.stderr)
    if not bad:
        break
    cand -= bad
with open("build/out.txt", "w") as f:
    f.write("# files that do not compile yet, one path a line (build/settle.py rewrites it)\n")
    f.write("".join(p + "\n" for p in allf if p not in cand))
print(f"{len(cand)} in, {len(allf) - len(cand)} out")
