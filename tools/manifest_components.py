#!/usr/bin/env python3
"""Writes the components of the build into src/main/AndroidManifest.xml (issue 8).

  python3 tools/manifest_components.py [--all]     (run from the project root)

Every non-abstract class of a file listed in sources.txt (--all: of every file under src/main/java)
that descends from Activity, Service, BroadcastReceiver or ContentProvider (base classes named
Base* and ActivityHost left out) is written between the
BUILD COMPONENTS markers of the manifest. The superclass chain is followed through the tree's own
classes (imports, same package, qualified names); the launcher activity and its aliases are kept
outside the markers. Use the default (sources.txt): Robolectric instantiates every declared
provider when the application starts, so a provider that is not in the build must not be declared.
"""
import os, re, sys

ROOT = os.getcwd()
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
BEGIN, END = '<!-- BUILD COMPONENTS BEGIN -->', '<!-- BUILD COMPONENTS END -->'
KINDS = {
    'android.app.Activity': 'activity',
    'android.app.Service': 'service',
    'android.content.BroadcastReceiver': 'receiver',
    'android.content.ContentProvider': 'provider',
}
# Library classes and what they are.
LIB = {
    'androidx.appcompat.app.AppCompatActivity': 'android.app.Activity',
    'androidx.fragment.app.FragmentActivity': 'android.app.Activity',
    'androidx.activity.ComponentActivity': 'android.app.Activity',
    'androidx.core.app.ComponentActivity': 'android.app.Activity',
    'android.app.ListActivity': 'android.app.Activity',
    'android.app.NativeActivity': 'android.app.Activity',
    'android.app.IntentService': 'android.app.Service',
    'androidx.lifecycle.LifecycleService': 'android.app.Service',
    'androidx.core.app.JobIntentService': 'android.app.Service',
    'com.google.firebase.messaging.FirebaseMessagingService': 'android.app.Service',
    'android.service.notification.NotificationListenerService': 'android.app.Service',
    'android.accessibilityservice.AccessibilityService': 'android.app.Service',
    'android.app.job.JobService': 'android.app.Service',
    'androidx.core.content.FileProvider': 'android.content.ContentProvider',
    'android.appwidget.AppWidgetProvider': 'android.content.BroadcastReceiver',
}
SKIP = {'app.game.web.SplashActivity',   # declared by hand (launcher)
        'app.network8.ScreenOnReceiver'}   # registered at run time by WsConnectionManager

PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', re.M)
JAVA_CLS = re.compile(r'^(?P<mods>(?:(?:public|protected|private|abstract|final|static|sealed|non-sealed)\s+)*)class\s+(?P<name>\w+)(?:\s*<[^{]*?>)?\s+extends\s+(?P<sup>[\w.]+)', re.M)
KT_CLS = re.compile(r'^(?P<mods>(?:(?:public|internal|private|abstract|open|final|sealed|data|inner)\s+)*)class\s+(?P<name>\w+)(?:\s*<[^>]*>)?(?:\s*(?:@\w+\s*)?(?:private|internal|public)?\s*constructor)?\s*(?:\([^)]*\))?\s*:\s*(?P<sup>[\w.]+)\s*(?:<[^>]*>)?\s*\(', re.M | re.S)


def parse(path):
    text = open(path, encoding='utf-8', errors='replace').read()
    m = PKG.search(text)
    pkg = m.group(1) if m else ''
    imports = {}
    for im in IMP.finditer(text):
        fq, alias = im.group(1), im.group(2)
        imports[alias or fq.rsplit('.', 1)[-1]] = fq
    out = []
    rx = KT_CLS if path.endswith('.kt') else JAVA_CLS
    for c in rx.finditer(text):
        if c.start() > 0 and text[c.start() - 1] not in '\n':
            continue
        out.append((pkg, c.group('name'), c.group('sup'), 'abstract' in c.group('mods'), imports))
    return out


def files(all_files):
    if all_files:
        for d, _, ns in os.walk(os.path.join(ROOT, 'src/main/java')):
            for n in ns:
                if n.endswith(('.java', '.kt')):
                    yield os.path.relpath(os.path.join(d, n), ROOT)
    else:
        for l in open(os.path.join(ROOT, 'sources.txt')):
            l = l.strip()
            if l and not l.startswith('#') and l.startswith('src/main/java/'):
                yield l


def main():
    all_files = '--all' in sys.argv
    tree = {}
    for d, _, ns in os.walk(os.path.join(ROOT, 'src/main/java')):
        for n in ns:
            if n.endswith(('.java', '.kt')):
                p = os.path.join(d, n)
                for pkg, name, sup, abstract, imports in parse(p):
                    fq = (pkg + '.' if pkg else '') + name
                    if '.' in sup and sup[0].islower():
                        sup_fq = sup
                    elif sup.split('.')[0] in imports:
                        sup_fq = imports[sup.split('.')[0]] + sup[len(sup.split('.')[0]):]
                    else:
                        sup_fq = (pkg + '.' if pkg else '') + sup
                    tree.setdefault(fq, (sup_fq, abstract, os.path.relpath(p, ROOT), sup))

    def kind(fq, seen=()):
        if fq in KINDS:
            return KINDS[fq]
        if fq in LIB:
            return KINDS[LIB[fq]]
        if fq in seen or fq not in tree:
            # A bare platform name imported implicitly (Kotlin/Java same simple name).
            simple = fq.rsplit('.', 1)[-1]
            for k in list(KINDS) + list(LIB):
                if k.endswith('.' + simple) and fq not in tree:
                    return KINDS.get(k) or KINDS[LIB[k]]
            return None
        return kind(tree[fq][0], seen + (fq,))

    wanted = set(files(all_files))
    comps = []
    for fq, (sup, abstract, path, _) in sorted(tree.items()):
        simple = fq.rsplit('.', 1)[-1]
        if path not in wanted or abstract or fq in SKIP or simple.startswith('Base') or simple == 'ActivityHost':
            continue
        k = kind(fq)
        if k:
            comps.append((k, fq))
    lines = []
    for k, fq in comps:
        if k == 'provider':
            lines.append(f'        <provider android:name="{fq}" android:authorities="com.prirerex.lite.vibe.app.{fq.rsplit(".", 1)[-1]}" android:exported="false" />')
        elif fq.endswith('FirebaseMessagingService'):
            lines.append(f'        <service android:name="{fq}" android:exported="false">\n'
                         f'            <intent-filter>\n'
                         f'                <action android:name="com.google.firebase.MESSAGING_EVENT" />\n'
                         f'            </intent-filter>\n'
                         f'        </service>')
        else:
            lines.append(f'        <{k} android:name="{fq}" android:exported="false" />')
    text = open(MANIFEST).read()
    a, b = text.index(BEGIN) + len(BEGIN), text.index(END)
    body = '\n' + ('\n'.join(lines) + '\n' if lines else '') + '        '
    open(MANIFEST, 'w').write(text[:a] + body + text[b:])
    counts = {}
    for k, _ in comps:
        counts[k] = counts.get(k, 0) + 1
    print('manifest components:', counts or 'none', '(--all)' if all_files else '(sources.txt)')


if __name__ == '__main__':
    main()
