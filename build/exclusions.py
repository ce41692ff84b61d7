#!/usr/bin/env python3
"""Keeps the pom's exclusion list: compiles src/main/java + stubs/ less the list (kotlinc, then javac,
run directly, which is faster than Maven), adds every first-commit file that fails, and repeats until
the rest compiles. --start-all starts from an empty list (the largest set that compiles).
usage: python3 build/exclusions.py . [--start-all]
First: mvn -o generate-sources (R, BuildConfig) and
mvn -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile"""
import os, re, subprocess, sys, glob, shutil
repo = os.path.abspath(sys.argv[1]); args = sys.argv[2:]
pom = os.path.join(repo, "pom.xml")
M1, M2 = "<!-- EXCLUDED -->", "<!-- /EXCLUDED -->"
def read_excl():
    s = open(pom).read()
    if M2 not in s: return []
    block = s[s.index(M1):s.index(M2)]
    return re.findall(r'<exclude name="([^"]+)"/>', block)
def write_excl(ex):
    s = open(pom).read()
    ind = " " * 20
    body = M1 + "\n" + "".join(f'{ind}<exclude name="{e}"/>\n' for e in sorted(set(ex))) + ind + M2
    if M2 in s:
        s = s[:s.index(M1)] + body + s[s.index(M2)+len(M2):]
    else:
        s = s.replace(M1, body)
    open(pom, "w").write(s)
kcp = ":".join(os.path.expanduser("~/.m2/repository/" + p) for p in """org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.21/kotlin-compiler-embeddable-2.1.21.jar:org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:org/jetbrains/annotations/13.0/annotations-13.0.jar:org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.21/kotlin-daemon-embeddable-2.1.21.jar:org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar""".split(":"))
def compile_once(ex):
    src = os.path.join(repo, "target/fp-src"); out = os.path.join(repo, "target/fp-out")
    shutil.rmtree(src, ignore_errors=True); shutil.rmtree(out, ignore_errors=True)
    exs = set(ex)
    for base in ["src/main/java", "stubs"]:
        b = os.path.join(repo, base)
        for d, _, fs in os.walk(b):
            for f in fs:
                rel = os.path.relpath(os.path.join(d, f), b)
                if base == "src/main/java" and rel in exs: continue
                dst = os.path.join(src, rel); os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(os.path.join(d, f), dst)
    # generated sources (R, BuildConfig) from the last maven build
    gen = os.path.join(repo, "target/filtered-src")
    for f in glob.glob(gen+"/**/R.java", recursive=True)+glob.glob(gen+"/**/BuildConfig.java", recursive=True):
        rel = os.path.relpath(f, gen); dst = os.path.join(src, rel); os.makedirs(os.path.dirname(dst), exist_ok=True); shutil.copy(f, dst)
    cp = open(os.path.join(repo, "target/cp.txt")).read().strip() + ":" + os.path.join(repo, "target/classes")
    os.makedirs(out)
    r = subprocess.run(["java", "-Xmx3g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn", "-cp", cp, "-d", out, src], capture_output=True, text=True)
    errs = set()
    log = r.stdout + r.stderr
    for m in re.finditer(r"^(?:e: (?:file://)?)?(\S+?\.(?:kt|java)):\d+:\d+:? error", log, re.M):
        errs.add(os.path.abspath(m.group(1)))
    if r.returncode != 0 and not errs:
        print(log[-3000:]); sys.exit(2)
    if not errs:
        javas = [os.path.join(d, f) for d, _, fs in os.walk(src) for f in fs if f.endswith(".java")]
        open(os.path.join(repo, "target/fp-javas.txt"), "w").write("\n".join(javas))
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-d", out, "-cp", out + ":" + cp, "@" + os.path.join(repo, "target/fp-javas.txt")], capture_output=True, text=True)
        log = r.stdout + r.stderr
        for m in re.finditer(r"^(\S+?\.java):\d+: error", log, re.M):
            errs.add(os.path.abspath(m.group(1)))
        if r.returncode != 0 and not errs:
            print(log[-3000:]); sys.exit(2)
    open(os.path.join(repo, "target/fp-last.log"), "w").write(log)
    res = set(); stub_errs = set()
    for e in errs:
        rel = os.path.relpath(e, src)
        if os.path.exists(os.path.join(repo, "src/main/java", rel)) and not os.path.exists(os.path.join(repo, "stubs", rel)):
            res.add(rel)
        else:
            stub_errs.add(rel)
    return res, stub_errs
ex = [] if "--start-all" in args else read_excl()
if "--start-all" in args:
    ex = []
while True:
    bad, stub_bad = compile_once(ex)
    print(f"excluded {len(ex)}; new failing {len(bad)}; non-project errors {sorted(stub_bad)[:10]}", flush=True)
    if stub_bad and not bad:
        print("errors only in stubs/generated; see target/fp-last.log"); write_excl(ex); sys.exit(1)
    if not bad: break
    ex = sorted(set(ex) | bad)
write_excl(ex)
print("done; excluded", len(ex))
