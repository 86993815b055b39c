#!/usr/bin/env python3
"""Maintainer helper (NOT used by the build; needs python3 + mvn): compute the flat
transitive runtime closure of Android dependencies roughly the way Gradle does
(highest version wins; lifecycle/activity/fragment/core/kotlin... families aligned;
Kotlin-multiplatform roots such as androidx.annotation:annotation followed to their
-android/-jvm artifact via the .module file).  Uses `mvn dependency:get` only to
download .pom/.module files.  Prints one <dependency> line per artifact for pom.xml.

usage: python3 tools/aar_closure.py g:a:v [g:a:v ...] > deps.xml
env:   M2=/path/to/local/repo (default ~/.m2/repository)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get("M2", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# families whose members Gradle aligns to one version (via module metadata constraints)
ALIGN = ["androidx.lifecycle", "androidx.activity", "androidx.fragment", "androidx.core",
         "androidx.savedstate", "androidx.arch.core", "org.jetbrains.kotlin",
         "org.jetbrains.kotlinx:kotlinx-coroutines"]
# artifacts that are not needed on a JVM classpath (lint-only, empty shells)
DROP = {"com.google.dagger:dagger-lint-aar", "org.jetbrains.kotlin:kotlin-stdlib-common",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8",
        }


def pom_path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def mvn_fetch(coords):
    missing = sorted({c for c in coords if not os.path.exists(pom_path(*c))})
    if not missing:
        return
    for g, a, v in missing:  # one by one: a single 404 must not hide the others
        subprocess.run(["mvn", "-q", "-B", f"-Dmaven.repo.local={REPO}",
                        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:get",
                        f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def tokens(v):
    out = []
    for t in re.split(r"[.\-]", v):
        out.append((0, int(t), "") if t.isdigit() else (-1, 0, t.lower()))
    while out and out[-1] == (0, 0, ""):
        out.pop()
    return out


QUAL = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4}


def vkey(v):
    k = []
    for kind, num, s in tokens(v):
        if kind == 0:
            k.append((1, num, 0, ""))
        else:
            m = re.match(r"([a-z]+)(\d*)", s)
            q = QUAL.get(m.group(1), 5) if m else 5
            k.append((0, q, int(m.group(2) or 0) if m else 0, s))
    k.append((0, 6, 0, ""))  # release sorts above qualifiers
    return k


def vmax(a, b):
    return a if vkey(a) >= vkey(b) else b


_cache = {}
_redirect = {}


def module_path(g, a, v):
    return pom_path(g, a, v)[:-4] + ".module"


def redirect(g, a, v):
    """Kotlin-multiplatform root artifacts (e.g. androidx.annotation:annotation:1.6.0) publish an
    empty jar; Gradle follows the .module metadata to -android / -jvm.  Do the same."""
    key = (g, a, v)
    if key in _redirect:
        return _redirect[key]
    mp = module_path(g, a, v)
    if not os.path.exists(mp):
        subprocess.run(["mvn", "-q", "-B", f"-Dmaven.repo.local={REPO}",
                        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:get",
                        f"-Dartifact={g}:{a}:{v}:module", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    target = None
    if os.path.exists(mp):
        import json
        best = {}
        for var in json.load(open(mp)).get("variants", []):
            at = var.get("available-at")
            plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
            if at and plat in ("androidJvm", "jvm"):
                best[plat] = (at["group"], at["module"], at["version"])
        target = best.get("androidJvm") or best.get("jvm")
    _redirect[key] = target
    return target


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        mvn_fetch([key])
    if not os.path.exists(path):
        print("MISSING", g, a, v, file=sys.stderr)
        _cache[key] = ({}, {}, [], "missing")
        return _cache[key]
    root = ET.parse(path).getroot()
    f = lambda e, n: (e.findtext(NS + n) or "").strip()
    props = {"project.version": v, "version": v, "project.groupId": g}
    mgmt = {}
    par = root.find(NS + "parent")
    packaging = f(root, "packaging") or "jar"
    if par is not None:
        pg, pa, pv = f(par, "groupId"), f(par, "artifactId"), f(par, "version")
        pprops, pmgmt, _, _ = read_pom(pg, pa, pv)
        props.update({k: x for k, x in pprops.items() if not k.startswith("project.")})
        props["project.parent.version"] = pv
        mgmt.update(pmgmt)
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            mgmt[(sub(f(d, "groupId")), sub(f(d, "artifactId")))] = sub(f(d, "version"))
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            scope = f(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or f(d, "optional") == "true":
                continue
            dg, da = sub(f(d, "groupId")), sub(f(d, "artifactId"))
            dv = sub(f(d, "version")) or mgmt.get((dg, da), "")
            m = re.match(r"^[\[(]([^,\])]*)", dv)
            if m:  # version range: take its lower bound (Gradle would too for [x,x])
                dv = m.group(1)
            deps.append((dg, da, dv))
    res = (props, mgmt, deps, packaging)
    _cache[key] = res
    return res


def family(g, a):
    for fam in ALIGN:
        fg, _, fa = fam.partition(":")
        if g == fg and (not fa or a.startswith(fa)):
            return fam
    return None


virtual = set()


def closure(roots):
    pins = {}
    while True:
        want = {}
        seen = set()
        virtual.clear()
        todo = list(roots)
        while todo:
            g, a, v = todo.pop()
            if f"{g}:{a}" in DROP or g.startswith("com.android.support") or g.startswith("android.arch"):
                continue
            v = pins.get((g, a), v)
            want[(g, a)] = vmax(want.get((g, a), v), v)
            if (g, a, want[(g, a)]) in seen:
                continue
            seen.add((g, a, want[(g, a)]))
            todo.extend(read_pom(g, a, want[(g, a)])[2])
            if read_pom(g, a, want[(g, a)])[3] == "jar":
                r = redirect(g, a, want[(g, a)])
                if r:
                    virtual.add((g, a))
                    todo.append(r)
        fam_v = {}
        for (g, a), v in want.items():
            fam = family(g, a)
            if fam:
                fam_v[fam] = vmax(fam_v.get(fam, v), v)
        new = {}
        for (g, a), v in want.items():
            fam = family(g, a)
            new[(g, a)] = vmax(v, fam_v[fam]) if fam else v
        if new == pins:
            return new
        pins = new


def main():
    roots = [tuple(c.split(":")) for c in sys.argv[1:]]
    sel = closure(roots)
    excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    for (g, a), v in sorted(sel.items()):
        if (g, a) in virtual or read_pom(g, a, v)[3] == "missing":
            continue
        t = "<type>aar</type>" if read_pom(g, a, v)[3] == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
              f"<version>{v}</version>{t}{excl}</dependency>")


if __name__ == "__main__":
    main()
