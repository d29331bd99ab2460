#!/usr/bin/env python3
"""Development tool, not run by the build: prints the files of src/main/java that the given files
reach through their imports and same-package names (paths relative to src/main/java), to find what
a package needs before its lines go into tools/sources.txt.
Usage: python3 tools/closure.py com/common/App.kt [more files]"""
import os,re,sys,collections
root=os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'src/main/java')
decl=collections.defaultdict(set)  # fqname -> files
pkgof={}; bypkg=collections.defaultdict(set)
D=re.compile(r'^\s*(?:(?:public|private|internal|protected|open|abstract|final|data|sealed|enum|annotation|inner|value|static|inline|fun)\s+)*(?:class|interface|object|@interface|enum|typealias)\s+([A-Za-z_][\w$]*)',re.M)
F=re.compile(r'^(?:(?:public|private|internal|inline|suspend)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?([A-Za-z_]\w*)',re.M)
files=[]
for dp,dn,fn in os.walk(root):
  for f in fn:
    if f.endswith(('.kt','.java')): files.append(os.path.join(dp,f))
src={}
for p in files:
  s=open(p,encoding='utf-8',errors='replace').read(); src[p]=s
  m=re.search(r'^\s*package\s+([\w.]+)',s,re.M); pk=m.group(1) if m else ''
  pkgof[p]=pk; bypkg[pk].add(p)
  for n in D.findall(s): decl[pk+'.'+n].add(p)
  if p.endswith('.kt'):
    for n in F.findall(s): decl[pk+'.'+n].add(p)
def deps(p):
  s=src[p]; out=set()
  for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)',s,re.M):
    parts=imp.split('.')
    for i in range(len(parts),0,-1):
      k='.'.join(parts[:i])
      if k in decl: out|=decl[k]; break
  # same package simple names
  ids=set(re.findall(r"(?<![\w$])([A-Z][\w$]*)",s))
  for q in bypkg[pkgof[p]]:
    if q==p: continue
  for i in ids:
    k=pkgof[p]+'.'+i
    if k in decl: out|=decl[k]
  return out-{p}
if __name__=='__main__':
  start=[os.path.join(root,x) for x in sys.argv[1:]]
  seen=set(); todo=list(start)
  while todo:
    p=todo.pop()
    if p in seen: continue
    seen.add(p); todo+=deps(p)
  for p in sorted(seen): print(os.path.relpath(p,root))
