import re,os,sys
def vkey(v): return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]',v)]
nodes={}
for line in open('tree.txt'):
    m=re.search(r'([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)',line)
    if not m or line.startswith('local:'): continue
    g,a,t,v,s=m.groups()
    k=(g,a)
    if k not in nodes or vkey(v)>vkey(nodes[k]): nodes[k]=v
m2=os.path.expanduser('~/.m2/repository')
out=[]
for (g,a),v in sorted(nodes.items()):
    pom=f"{m2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
    pk='jar'
    if os.path.exists(pom):
        mm=re.search(r'<packaging>(\w+)</packaging>',open(pom,errors='replace').read())
        if mm: pk=mm.group(1)
    else: print('nopom',g,a,v,file=sys.stderr)
    if pk=='bundle': pk='jar'
    if pk=='pom': continue
    out.append((g,a,v,pk))
print(len(out),'artifacts',sum(1 for o in out if o[3]=='aar'),'aars',file=sys.stderr)
with open('flat.txt','w') as f:
    for o in out: f.write(':'.join(o)+'\n')
