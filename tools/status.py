#!/usr/bin/env python3
"""Prints, per part of ../shared/parts.txt, how many source files are in the build (sources.txt) and how many not.
  python3 tools/status.py [PARTS_FILE]
"""
import fnmatch, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def main():
    parts_file = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, '..', 'shared', 'parts.txt')
    parts = []
    for line in open(parts_file):
        if line.strip() and not line.startswith('#'):
            name, *globs = line.split()
            parts.append((name, globs))
    listed = {l.strip() for l in open(os.path.join(ROOT, 'sources.txt')) if l.strip() and not l.startswith('#')}
    counts = {name: [0, 0] for name, _ in parts}
    for dirpath, _, names in os.walk(os.path.join(ROOT, 'src', 'main', 'java')):
        for n in names:
            if not n.endswith(('.java', '.kt')):
                continue
            path = os.path.join(dirpath, n)
            m = re.search(r'^\s*package\s+([\w.]+)', open(path, errors='replace').read(), re.M)
            pkg = m.group(1) if m else ''
            part = next((name for name, globs in parts if any(fnmatch.fnmatch(pkg, g) for g in globs)), '*')
            counts.setdefault(part, [0, 0])[os.path.relpath(path, ROOT) in listed] += 1
    print('| part | in the build | not yet |')
    print('|---|---|---|')
    for name, (out, inn) in counts.items():
        print(f'| {name} | {inn} | {out} |')
    print(f'| **total** | {sum(c[1] for c in counts.values())} | {sum(c[0] for c in counts.values())} |')


if __name__ == '__main__':
    main()
