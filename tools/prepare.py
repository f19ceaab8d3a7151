#!/usr/bin/env python3
"""Build preparation, run by Maven in generate-sources: prepare.py TARGET_DIR

1. AAR classes: unzips classes.jar and libs/*.jar of every AAR in TARGET/aar into TARGET/aar-classes,
   linked into TARGET/classes
   so kotlinc, javac and the tests see them (Maven puts no AAR on a class path).
2. Resources: Debian's aapt (v1) compiles src/main/res with the res folders of the compile-scope AARs into
   TARGET/resources.ap_ and writes R.java for the app and every library package into TARGET/generated-sources/r.
   aapt v1 reads AAR res only after a few rewrites (see rewrite_values / rewrite_xml).
3. Staged sources: copies the files that sources.txt lists into TARGET/staged (main) and TARGET/staged-test
   (tests), the build's only source roots.
"""
import fcntl, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_API = 29


def stamp_ok(path, key):
    return os.path.exists(path) and open(path).read() == key


def write_stamp(path, key):
    with open(path, 'w') as fh:
        fh.write(key)


def compile_aars():
    """Artifact file names (a-v.aar) of the AARs the pom lists itself (compile scope)."""
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    names = set()
    for a, v in re.findall(r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>', pom):
        names.add(f'{a}-{v}.aar')
    return names


def unzip_classes(target):
    aars = sorted(glob.glob(os.path.join(target, 'aar', '*.aar')))
    out = os.path.join(target, 'aar-classes')
    stamp = os.path.join(target, 'aar-classes.stamp')
    key = '\n'.join(os.path.basename(a) for a in aars)
    if stamp_ok(stamp, key) and os.path.isdir(out):
        return
    os.makedirs(out, exist_ok=True)
    skip = re.compile(r'^META-INF/(MANIFEST\.MF|[^/]*\.(SF|RSA|DSA))$|(^|/)module-info\.class$')
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.infolist():
                            if entry.is_dir() or skip.search(entry.filename):
                                continue
                            dest = os.path.join(out, entry.filename)
                            if os.path.exists(dest):
                                continue
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as fh:
                                fh.write(jar.read(entry))
    write_stamp(stamp, key)


def link_tree(src, dest):
    """Hard links of every file of src under dest (the output folder, first on the class path)."""
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for f in files:
            d = os.path.join(dest, rel, f)
            if not os.path.exists(d):
                os.link(os.path.join(dirpath, f), d)


def public_framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+): flags=0x40000000', dump))


def rewrite_values(text, macros, public_attrs):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    if name[8:] not in public_attrs:
                        continue
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return '\n'.join(lines)

    text = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', styleable, text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in public_attrs else '', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in public_attrs else '', text)
    return text


def rewrite_xml(text, macros, public_attrs):
    text = re.sub(r'="@id/', '="@+id/', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in public_attrs else '', text)
    return text


def aapt(target):
    res = os.path.join(ROOT, 'src', 'main', 'res')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    gen = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'resources.ap_')
    wanted = compile_aars()
    aars = sorted(a for a in glob.glob(os.path.join(target, 'aar', '*.aar')) if os.path.basename(a) in wanted)
    h = hashlib.sha1()
    for path in [manifest, __file__] + aars + sorted(glob.glob(res + '/**/*', recursive=True)):
        if os.path.isfile(path):
            h.update(path.encode())
            h.update(str(os.path.getmtime(path)).encode())
    stamp = os.path.join(target, 'aapt.stamp')
    if stamp_ok(stamp, h.hexdigest()) and os.path.exists(apk):
        return
    public_attrs = public_framework_attrs()
    libres = os.path.join(target, 'aar-res')
    shutil.rmtree(libres, ignore_errors=True)
    libs = []  # (R.txt length, package, res dir)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if not has_res and not rtxt.strip():
                continue
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            dest = os.path.join(libres, name)
            os.makedirs(os.path.join(dest, 'res'), exist_ok=True)
            for n in names:
                if n.startswith('res/') and not n.endswith('/'):
                    folder = n.split('/')[1]
                    v = re.search(r'-v(\d+)$', folder)
                    if v and int(v.group(1)) > FRAMEWORK_API:
                        continue
                    z.extract(n, dest)
            libs.append((len(rtxt), pkg, os.path.join(dest, 'res')))
    # macros of every library, inlined where used
    macros = {}
    for _, _, d in libs:
        for f in glob.glob(d + '/values*/*.xml'):
            for m, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m] = v
    for _, _, d in libs:
        for f in glob.glob(d + '/**/*.xml', recursive=True):
            text = open(f, encoding='utf-8').read()
            new = rewrite_values(text, macros, public_attrs) if '/values' in f else rewrite_xml(text, macros, public_attrs)
            if new != text:
                with open(f, 'w', encoding='utf-8') as fh:
                    fh.write(new)
    libs.sort(key=lambda t: -t[0])
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for _, _, d in libs:
        cmd += ['-S', d]
    packages = sorted({p for _, p, _ in libs})
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    for f in glob.glob(gen + '/**/R.java', recursive=True):
        text = open(f, encoding='utf-8').read()
        text = re.sub(r'\n\s*/\*\*[\s\S]*?\*/', '', text)
        text = fix_lstar(text)
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(text)
    write_stamp(stamp, h.hexdigest())


def fix_lstar(text):
    """core reads ColorStateListItem_android_lStar on API 31+; aapt v1 (API 29) had to drop that attr."""
    m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return text
    ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
    pos = max([i for i, x in enumerate(ids) if x.lower().startswith('0x01')], default=-1) + 1
    ids.insert(pos, 'android.R.attr.lStar')
    text = text.replace(m.group(0), 'public static final int[] ColorStateListItem={' + ', '.join(ids) + '};')

    def shift(mm):
        idx = int(mm.group(2))
        return f'{mm.group(1)}{idx + 1 if idx >= pos else idx};'
    text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, text)
    return text.replace('public static final int ColorStateListItem_android_alpha',
                        f'public static final int ColorStateListItem_android_lStar = {pos};\n'
                        '        public static final int ColorStateListItem_android_alpha', 1)


def stage(target):
    """Copies the listed files: src/main/java and stubs into TARGET/staged, src/test/java into TARGET/staged-test."""
    listed = [l.strip() for l in open(os.path.join(ROOT, 'sources.txt'))
              if l.strip() and not l.startswith('#')]
    roots = {'staged': {}, 'staged-test': {}}
    for rel in listed:
        for prefix, folder in (('src/test/java/', 'staged-test'), ('stubs/', 'staged'), ('src/main/java/', 'staged')):
            if rel.startswith(prefix):
                roots[folder][rel[len(prefix):]] = os.path.join(ROOT, rel)
                break
    for folder, want in roots.items():
        staged = os.path.join(target, folder)
        os.makedirs(staged, exist_ok=True)
        for dirpath, _, files in os.walk(staged):
            for f in files:
                rel = os.path.relpath(os.path.join(dirpath, f), staged)
                if rel not in want:
                    os.remove(os.path.join(dirpath, f))
        for rel, src in want.items():
            dest = os.path.join(staged, rel)
            if not os.path.exists(dest) or os.path.getmtime(dest) < os.path.getmtime(src) \
                    or os.path.getsize(dest) != os.path.getsize(src):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(src, dest)


def main():
    target = sys.argv[1]
    os.makedirs(target, exist_ok=True)
    lock = open(os.path.join(target, 'prepare.lock'), 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    unzip_classes(target)
    link_tree(os.path.join(target, 'aar-classes'), os.path.join(target, 'classes'))
    aapt(target)
    stage(target)


if __name__ == '__main__':
    main()
