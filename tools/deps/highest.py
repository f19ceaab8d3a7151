import re,subprocess
def vkey(v): return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]',v)]
for it in range(8):
    subprocess.run('mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -Dverbose -DoutputFile=tree-verbose.txt > /dev/null 2>&1',shell=True)
    hi={}; res={}
    for line in open('tree-verbose.txt'):
        for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(?:aar|jar|pom|bundle):([\w.\-]+):\w+',line):
            g,a,v=m.groups()
            if (g,a) not in hi or vkey(v)>vkey(hi[(g,a)]): hi[(g,a)]=v
        m=re.search(r'omitted for conflict with ([\w.\-]+)\)',line)
        if m:
            mm=re.search(r'\(([\w.\-]+):([\w.\-]+):',line); 
            g,a=mm.groups(); v=m.group(1)
            if vkey(v)>vkey(hi.get((g,a),'0')): hi[(g,a)]=v
    pins={tuple(p.split(':')[:2]):p.split(':')[2] for p in open('pins.txt').read().split()}
    changed=False
    for ga,v in hi.items():
        if pins.get(ga)!=v and ga[0]!='local':
            # only pin if some mention disagrees
            pins[ga]=v; changed=True
    open('pins.txt','w').write(''.join(f'{g}:{a}:{v}\n' for (g,a),v in sorted(pins.items())))
    subprocess.run(['python3','gen.py'])
    print('iter',it,'pins',len(pins),'changed',changed)
    if not changed: break
