#!/usr/bin/env python3
"""Grows sources.txt, the list of source files in the build.

  python3 tools/grow.py            try every file of src/main/java and stubs/ with those already in
  python3 tools/grow.py --check    only compile the files already listed and print their errors
  python3 tools/grow.py --try F..  compile the listed files with F.. (files or folders) and print the errors (all of them in WORK/errors.txt)
  python3 tools/grow.py --listed   only drop the listed files that no longer compile
  --out FILE                       write the list there instead of sources.txt
  --work DIR                       scratch folder (default target/grow), so that several runs can go at once
  --try F.. --fast                 compile only F.. against the classes of an earlier build
                                   (GROW_CLASSES, default target/classes of the last `mvn test`): quicker, for checking a part

It tries the files that are not yet in together with those that are, drops the ones with errors
(kotlinc first, reading the Java sources, then javac against its output), repeats until nothing
changes, and writes the list. Files named in tools/excluded.txt stay out. Run `mvn -q generate-sources`
first once (AAR classes, R); the script does it when they are missing.
"""
import fcntl, glob, os, re, subprocess, sys, time, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
WORK = DEFAULT_WORK = os.path.join(TARGET, 'grow')
M2 = os.path.expanduser('~/.m2/repository')
KOTLINC_CP = [
    'org/jetbrains/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
]


def log(*a):
    print(*a, flush=True)


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


SLOTS = int(os.environ.get('GROW_SLOTS', '3'))


def compile_run(cmd, **kw):
    """run() for a compiler, once one of SLOTS machine-wide slots is free (several runs share the memory)."""
    os.makedirs('/tmp/grow-slots', exist_ok=True)
    while True:
        for i in range(SLOTS):
            fh = open(f'/tmp/grow-slots/{i}', 'w')
            try:
                fcntl.flock(fh, fcntl.LOCK_EX | fcntl.LOCK_NB)
            except OSError:
                fh.close()
                continue
            try:
                return run(cmd, **kw)
            finally:
                fh.close()
        time.sleep(3)


def library_classpath(scope='compile'):
    cp_file = os.path.join(TARGET, 'cp.txt' if scope == 'compile' else 'cp-test.txt')
    if not os.path.isdir(os.path.join(TARGET, 'aar-classes')) or not os.path.exists(cp_file):
        r = run(['mvn', '-B', '-q', 'generate-sources', 'dependency:build-classpath',
                 '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=' + scope], cwd=ROOT)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    r = run(['python3', os.path.join(ROOT, 'tools', 'prepare.py'), TARGET]) if WORK == DEFAULT_WORK else None
    if r and r.returncode:
        sys.exit(r.stdout + r.stderr)
    cp = [p for p in open(cp_file).read().strip().split(':') if p and not p.endswith('.aar')]
    return cp + [os.path.join(TARGET, 'aar-classes'), r_classes(cp)]


def r_classes(cp):
    out = os.path.join(TARGET, 'r-classes')
    srcs = sorted(glob.glob(os.path.join(TARGET, 'generated-sources', 'r', '**', '*.java'), recursive=True))
    stamp = os.path.join(TARGET, 'r-classes.stamp')
    key = str(max((os.path.getmtime(s) for s in srcs), default=0))
    with open(os.path.join(TARGET, 'r-classes.lock'), 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)  # one run compiles R; the others wait and use it
        if os.path.exists(stamp) and open(stamp).read() == key:
            return out
        os.makedirs(out, exist_ok=True)
        argfile = os.path.join(WORK, 'r-sources.txt')
        open(argfile, 'w').write('\n'.join(srcs))
        r = compile_run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', out, '-cp', ':'.join(cp), '@' + argfile])
        if r.returncode:
            sys.exit('javac of R failed (%d):\n%s' % (r.returncode, r.stderr[-3000:]))
        open(stamp, 'w').write(key)
    return out


def excluded_files():
    ex = os.path.join(ROOT, 'tools', 'excluded.txt')
    if not os.path.exists(ex):
        return set()
    return {l.split()[0] for l in open(ex) if l.strip() and not l.startswith('#')}


def candidates():
    excluded = excluded_files()
    files = []
    for root in ('src/main/java', 'stubs', 'src/test/java'):
        for dirpath, _, names in os.walk(os.path.join(ROOT, root)):
            for n in names:
                if n.endswith(('.java', '.kt')):
                    rel = os.path.relpath(os.path.join(dirpath, n), ROOT)
                    if rel not in excluded:
                        files.append(rel)
    return sorted(files)


def listed():
    path = os.path.join(ROOT, 'sources.txt')
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


KT_ERR = re.compile(r'^(?:e: (?:file://)?(\S+\.(?:kt|java)):\d+:\d+|(\S+\.(?:kt|java)):\d+:\d+: error:)', re.M)


def kotlinc(files, cp, out, friends=()):
    kts = [f for f in files if f.endswith('.kt')]
    if not kts:
        return set(), ''
    argfile = os.path.join(WORK, 'kotlinc-args.txt')
    plugins = os.path.join(TARGET, 'kotlin-plugins')
    args = ['-d', out, '-cp', ':'.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect',
            '-Xsuppress-version-warnings', '-nowarn', '-Xbackend-threads=4',
            '-Xnullability-annotations=@android.annotation:warn',
            '-Xplugin=' + os.path.join(plugins, 'kotlin-compose-compiler-plugin.jar'),
            '-Xplugin=' + os.path.join(plugins, 'kotlin-parcelize-compiler.jar')]
    if friends:  # the build's classes, whose internal declarations the checked files may use
        args.append('-Xfriend-paths=' + ','.join(friends))
    args += [os.path.join(ROOT, f) for f in files]
    open(argfile, 'w').write('\n'.join(args))
    compiler_cp = ':'.join(os.path.join(M2, p) for p in KOTLINC_CP)
    r = compile_run(['java', '-Xmx6g', '-Xss8m', '-cp', compiler_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
             '@' + argfile], cwd=ROOT)
    text = r.stdout + r.stderr
    bad = {os.path.relpath(os.path.join(ROOT, m.group(1) or m.group(2)), ROOT) for m in KT_ERR.finditer(text)}
    bad |= {os.path.relpath(p, ROOT) for p in re.findall(r'FileNotFoundException: (\S+) \(No such file', text)}
    if r.returncode and not bad:
        sys.exit('kotlinc failed without a file to blame:\n' + text[-5000:])
    return bad, text


def javac(files, cp, out):
    javas = [f for f in files if f.endswith('.java')]
    if not javas:
        return set(), ''
    argfile = os.path.join(WORK, 'javac-args.txt')
    open(argfile, 'w').write('\n'.join(os.path.join(ROOT, f) for f in javas))
    r = compile_run(['javac', '-J-Xmx8g', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-Xmaxerrs', '1000000',
             '-XDshould-stop.ifError=FLOW', '-d', out,
             '-cp', ':'.join(cp), '@' + argfile])
    text = r.stdout + r.stderr
    bad = {os.path.relpath(m.group(1), ROOT) for m in re.finditer(r'^(/[^:\n]+\.java):\d+: error:', text, re.M)}
    bad |= {os.path.relpath(p, ROOT) for p in re.findall(r'error: file not found: (\S+)', text)}
    if r.returncode and not bad:
        sys.exit('javac failed without a file to blame:\n' + text[-5000:])
    return bad, text


IMPORT = re.compile(r'^\s*import\s+(static\s+)?([\w.`]+)(\.\*)?(?:\s+as\s+\w+)?\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
KT_TOP = re.compile(r'^(?:@\S+\s+)*(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inline|value|'
                    r'final|expect|actual|fun|const|suspend|operator|infix|inner|external|tailrec|lateinit)\s+)*'
                    r'(class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?`?(\w+)', re.M)
JAVA_TOP = re.compile(r'^[ \t]*(?:(?:public|final|abstract|sealed|non-sealed|strictfp|static)\s+)*'
                      r'(?:class|interface|enum|@interface|record)\s+(\w+)', re.M)
JVM_NAME = re.compile(r'@file:JvmName\("(\w+)"\)')


_LIB = {}


def library_names(cp):
    """Class names (a.b.C, nested as a.b.C.D) and packages on the library class path."""
    if _LIB:
        return _LIB['v']
    classes, packages = set(), set()

    def add(name):
        if not name.endswith('.class'):
            return
        name = name[:-6].replace('/', '.').replace('$', '.')
        classes.add(name)
        packages.add(name.rsplit('.', 1)[0] if '.' in name else '')
    for entry in cp:
        if os.path.isdir(entry):
            for d, _, ns in os.walk(entry):
                for n in ns:
                    add(os.path.relpath(os.path.join(d, n), entry))
        elif entry.endswith('.jar') and os.path.exists(entry):
            with zipfile.ZipFile(entry) as z:
                for n in z.namelist():
                    add(n)
    _LIB['v'] = classes, packages
    return classes, packages


def prefilter(files, cp):
    """Drops files whose imports name nothing that the libraries or the other files declare (to a fixpoint)."""
    lib_classes, lib_packages = library_names(cp)
    info = {}
    files = {f for f in files if os.path.exists(os.path.join(ROOT, f))}
    for f in files:
        text = open(os.path.join(ROOT, f), encoding='utf-8', errors='replace').read()
        m = PACKAGE.search(text)
        pkg = m.group(1).replace('`', '') if m else ''
        if f.endswith('.kt'):
            names = {n for _, n in KT_TOP.findall(text)}
            base = os.path.basename(f)[:-3]
            jn = JVM_NAME.search(text)
            names.add(jn.group(1) if jn else base + 'Kt')
        else:
            names = set(JAVA_TOP.findall(text))
        imports = [(bool(st), imp.replace('`', ''), bool(star)) for st, imp, star in IMPORT.findall(text)]
        info[f] = (pkg, names, imports)
    alive = set(files)
    while True:
        declared, packages = set(), set()
        for f in alive:
            pkg, names, _ = info[f]
            packages.add(pkg)
            declared.update(f'{pkg}.{n}' if pkg else n for n in names)

        def known(name):
            if name in lib_classes or name in declared:
                return True
            parts = name.split('.')
            for i in range(len(parts) - 1, 0, -1):
                prefix = '.'.join(parts[:i])
                if prefix in lib_classes or prefix in declared:
                    return True
                if prefix in packages or prefix in lib_packages:
                    # a library package's top-level function may be capitalised (Compose's Box, Text)
                    return prefix in lib_packages and (parts[i][:1].islower() or i == len(parts) - 1)
            return False

        def ok(imp):
            static, name, star = imp
            if name.startswith(('java.', 'javax.', 'jdk.', 'sun.', 'kotlin.', 'kotlinx.')) and not star:
                return True
            if star:
                return name in packages or name in lib_packages or known(name)
            return known(name)
        dead = {f for f in alive if not all(ok(i) for i in info[f][2])}
        if not dead:
            return alive
        alive -= dead


def prefilter_tests(tests, main, cp):
    """The tests whose imports the main files in the build and the test libraries resolve."""
    _LIB.clear()
    alive = prefilter(set(tests) | set(main), cp)
    _LIB.clear()
    return alive & set(tests)


def keep_errors(text):
    """Appends a pass's compiler output to WORK/errors-all.txt (each pass headed), for finding what held files back."""
    with open(os.path.join(WORK, 'errors-all.txt'), 'a') as fh:
        fh.write(f'=== pass ===\n{text}\n')


def compile_set(files, cp, tag=''):
    """Drops files with errors until kotlinc and javac both pass; returns what stays."""
    files = set(files)
    while True:
        kout = os.path.join(WORK, 'kotlin-classes' + tag)
        subprocess.run(['rm', '-rf', kout])
        while True:
            files = {f for f in files if os.path.exists(os.path.join(ROOT, f))}
            bad, text = kotlinc(sorted(files), cp, kout)
            log(f'kotlinc: {len(files)} files, {len(bad)} with errors')
            keep_errors(text)
            if not bad:
                break
            files = prefilter(files - bad, cp)
        jout = os.path.join(WORK, 'java-classes' + tag)
        subprocess.run(['rm', '-rf', jout])
        files = {f for f in files if os.path.exists(os.path.join(ROOT, f))}
        bad, text = javac(sorted(files), cp + [kout], jout)
        log(f'javac: {sum(f.endswith(".java") for f in files)} java files, {len(bad)} with errors')
        keep_errors(text)
        if not bad:
            return files
        files = prefilter(files - bad, cp)


def expand(paths):
    out = []
    for p in paths:
        p = os.path.relpath(os.path.abspath(p), ROOT)
        if os.path.isdir(os.path.join(ROOT, p)):
            out += [os.path.relpath(os.path.join(d, n), ROOT) for d, _, ns in os.walk(os.path.join(ROOT, p))
                    for n in ns if n.endswith(('.java', '.kt'))]
        else:
            out.append(p)
    return out


def main():
    global WORK
    if {'-h', '--help'} & set(sys.argv):
        print(__doc__)
        return
    if '--work' in sys.argv:
        WORK = os.path.abspath(sys.argv[sys.argv.index('--work') + 1])
    os.makedirs(WORK, exist_ok=True)
    cp = library_classpath()
    if '--check' in sys.argv or '--try' in sys.argv:
        files = listed()
        earlier = []
        if '--fast' in sys.argv:
            earlier = [os.environ.get('GROW_CLASSES', os.path.join(TARGET, 'classes'))]
            cp = cp + earlier
            files = []
        if '--try' in sys.argv:
            extra = [a for a in sys.argv[sys.argv.index('--try') + 1:] if not a.startswith('--')]
            extra = [a for a in extra if a != WORK and os.path.abspath(a) != WORK]
            files = sorted(set(files) | set(expand(extra)))
        tests = [f for f in files if f.startswith('src/test/')]
        files = [f for f in files if f not in tests]
        outs = [os.path.join(WORK, 'kotlin-classes'), os.path.join(WORK, 'java-classes')]
        errors = open(os.path.join(WORK, 'errors.txt'), 'w')

        def show(result):
            errors.write(result[1])
            print(result[1][-20000:])
            return result[0]
        bad = show(kotlinc(files, cp, outs[0], earlier))
        if not bad:
            bad = show(javac(files, [outs[0]] + cp, outs[1]))  # a built Kotlin class compiled here wins over its older copy
        if not bad and tests:
            test_cp = outs + earlier + library_classpath('test')
            bad = show(kotlinc(tests, test_cp, outs[0] + '-test'))
            if not bad:
                bad = show(javac(tests, test_cp + [outs[0] + '-test'], outs[1] + '-test'))
        errors.close()
        sys.exit(1 if bad else 0)
    before = set(listed()) - excluded_files()
    every = before if '--listed' in sys.argv else set(candidates()) | before
    tests = {f for f in every if f.startswith('src/test/')}
    start = prefilter(every - tests, cp)
    log(f'prefilter: {len(start)} files may compile')
    keep = compile_set(start, cp)
    outs = [os.path.join(WORK, 'kotlin-classes'), os.path.join(WORK, 'java-classes')]
    test_cp = outs + library_classpath('test')
    keep |= compile_set(prefilter_tests(tests, keep, test_cp), test_cp, '-test')
    out = sys.argv[sys.argv.index('--out') + 1] if '--out' in sys.argv else os.path.join(ROOT, 'sources.txt')
    with open(out, 'w') as fh:
        fh.write('# Source files in the build, one path a line (tools/grow.py writes it)\n')
        fh.writelines(f + '\n' for f in sorted(keep))
    log(f'sources.txt: {len(keep)} files ({len(keep - before)} new, {len(before - keep)} dropped)')


if __name__ == '__main__':
    main()
