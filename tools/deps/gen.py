import sys
lines=[l.split(':') for l in open('deps.txt').read().split()]
pins=[l.split(':') for l in open('pins.txt').read().split()] if __import__('os').path.exists('pins.txt') else []
def dep(g,a,v,t,extra=''):
    s=f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t!='jar': s+=f'<type>{t}</type>'
    return s+extra+'</dependency>'
tmpl=open('pom.tmpl').read()
p=tmpl.replace('DEPS','\n'.join('    '+dep(*l) for l in lines)).replace('PINS','\n'.join('    '+dep(g,a,v,t) for g,a,v in pins for t in ('jar','aar')))
open('pom.xml','w').write(p)
