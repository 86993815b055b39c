#!/usr/bin/env python3
"""Developer tool (not used by the build): compile; add every file with a compile error to build-excluded.txt; repeat until green.
usage: fixpoint.py REPO [--reset]   (list only grows here; remove lines by hand to try files again)"""
import re, subprocess, sys, os
repo = sys.argv[1]
lst = os.path.join(repo, "build-excluded.txt")
def load():
    if not os.path.exists(lst): return []
    return [l.strip() for l in open(lst) if l.strip() and not l.startswith('#')]
def save(items):
    hdr = [l for l in open(lst) if l.startswith('#')] if os.path.exists(lst) else []
    with open(lst, 'w') as f:
        f.writelines(hdr)
        for i in sorted(set(items)): f.write(i + "\n")
pat = re.compile(r"/target/build-src/([^:\s]+\.(?:kt|java))")
it = 0
while True:
    it += 1
    # stale classes of files now excluded must not satisfy references: compile from a clean output
    subprocess.run(["rm", "-rf", os.path.join(repo, "target/classes"), os.path.join(repo, "target/build-src")])
    p = subprocess.run(["mvn", "-o", "-B", "-q", "compile"], cwd=repo, capture_output=True, text=True)
    out = p.stdout + p.stderr
    bad = set()
    for line in out.splitlines():
        if line.startswith("[ERROR]") or line.startswith("e:") or ": error:" in line:
            m = pat.search(line)
            if m: bad.add(m.group(1))
    print(f"iteration {it}: rc={p.returncode}, {len(bad)} failing files", flush=True)
    if p.returncode == 0: break
    if not bad:
        print(out[-4000:]); sys.exit(1)
    save(load() + sorted(bad))
print("in build:", sum(1 for r,d,fs in os.walk(os.path.join(repo,'src/main/java')) for f in fs) - len(load()), "excluded:", len(load()))
