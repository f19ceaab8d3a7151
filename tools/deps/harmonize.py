import re,subprocess
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]',v.strip('[]').split(',')[0])]
for it in range(60):
    subprocess.run(['python3','gen.py'])
    r=subprocess.run('mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputFile=tree.txt',shell=True,capture_output=True,text=True)
    out=r.stdout+r.stderr
    m=re.search(r'Could not resolve version conflict among \[(.*?)\] ->',out)
    if not m:
        print('done',r.returncode); print(out[-2000:] if r.returncode else ''); break
    items=m.group(1).split(', ')
    ga=None; best=None
    for it2 in items:
        last=it2.split(' -> ')[-1]
        g,a,t,v=last.split(':')[:4]
        ga=(g,a)
        vv=v.strip('[]').split(',')[0]
        if best is None or vkey(vv)>vkey(best): best=vv
    print('pin',ga,best)
    pins=open('pins.txt').read().split()
    pins=[p for p in pins if not p.startswith(f'{ga[0]}:{ga[1]}:')]
    pins.append(f'{ga[0]}:{ga[1]}:{best}')
    open('pins.txt','w').write('\n'.join(pins)+'\n')
