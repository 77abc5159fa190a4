#!/usr/bin/env python3
"""Resolve the runtime closure of Maven/Gradle-module coordinates; print pom <dependency> entries.
usage: resolve-deps.py [--scope test] [--exclude group[:artifact],...] group:artifact:version ..."""
import json, os, sys, urllib.request, re, xml.etree.ElementTree as ET
REPO = "https://repo1.maven.org/maven2"
CACHE = "/tmp/modcache"; os.makedirs(CACHE, exist_ok=True)
def fetch(path):
    f = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(f):
        d = open(f, "rb").read(); return None if d == b"404" else d
    try:
        d = urllib.request.urlopen(REPO + "/" + path, timeout=60).read()
    except Exception as e:
        open(f, "wb").write(b"404"); return None
    open(f, "wb").write(d); return d
def base(g, a, v): return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
def vkey(v):
    return [(int(x) if x.isdigit() else -1, x) for x in re.split(r"[.\-]", v)]
def deps_of(g, a, v):
    """returns (ext, [(g,a,v)], redirect) """
    m = fetch(base(g, a, v) + ".module")
    if m:
        j = json.loads(m)
        vs = [x for x in j.get("variants", []) if x.get("attributes", {}).get("org.gradle.usage") == "java-runtime"]
        def score(x):
            at = x.get("attributes", {}); s = 0
            p = at.get("org.jetbrains.kotlin.platform.type")
            if p == "androidJvm": s += 4
            elif p == "jvm": s += 2
            elif p: s -= 10
            if at.get("org.gradle.category", "library") != "library": s -= 20
            if at.get("org.gradle.docstype"): s -= 20
            if "release" in x["name"].lower(): s += 1
            if at.get("org.gradle.jvm.environment") == "android": s += 1
            return s
        vs.sort(key=score, reverse=True)
        if vs:
            x = vs[0]
            if "available-at" in x:
                r = x["available-at"]; return (None, [], (r["group"], r["module"], r["version"]))
            ext = "jar"
            for fl in x.get("files", []):
                if fl["name"].endswith(".aar"): ext = "aar"
            if not x.get("files"): ext = "pom"
            out = []
            for d in x.get("dependencies", []):
                ver = d.get("version", {})
                vv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
                if vv: out.append((d["group"], d["module"], vv))
            return (ext, out, None)
    p = fetch(base(g, a, v) + ".pom")
    if p is None: raise SystemExit(f"not served: {g}:{a}:{v}")
    p = re.sub(rb'xmlns="[^"]+"', b"", p, count=1)
    root = ET.fromstring(p)
    pk = (root.findtext("packaging") or "jar").strip()
    ext = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
    props = {"project.version": v}
    for e in root.find("properties") or []: props[e.tag] = (e.text or "").strip()
    out = []
    for d in root.findall("dependencies/dependency"):
        sc = d.findtext("scope") or "compile"
        if sc not in ("compile", "runtime") or d.findtext("optional") == "true": continue
        vv = d.findtext("version")
        if not vv: continue
        vv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), vv).strip("[]")
        if "," in vv: vv = vv.split(",")[0] or vv.split(",")[1]
        out.append((d.findtext("groupId"), d.findtext("artifactId"), vv))
    return (ext, out, None)
def main():
    args = sys.argv[1:]; scope = None; excl = set()
    while args and args[0].startswith("--"):
        if args[0] == "--scope": scope = args[1]; args = args[2:]
        elif args[0] == "--exclude": excl |= set(args[1].split(",")); args = args[2:]
    pins = {}
    for x in args:
        g, a, v = x.split(":"); pins[(g, a)] = v
    chosen = {}; ext = {}
    queue = [tuple(x.split(":")) for x in args]
    seen = set()
    while queue:
        g, a, v = queue.pop(0)
        if f"{g}:{a}" in excl or g in excl: continue
        v = pins.get((g, a), v)
        cur = chosen.get((g, a))
        if cur and vkey(cur) >= vkey(v): continue
        chosen[(g, a)] = v
        e, ds, red = deps_of(g, a, v)
        if red:
            ext[(g, a)] = "pom"; queue.append(red); continue
        ext[(g, a)] = e
        queue.extend(ds)
    for (g, a), v in sorted(chosen.items()):
        e = ext[(g, a)]
        if e == "pom": continue
        t = "\n      <type>aar</type>" if e == "aar" else ""
        s = f"\n      <scope>{scope}</scope>" if scope else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}\n      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    sys.stderr.write(f"{len(chosen)} artifacts\n")
main()
