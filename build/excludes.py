#!/usr/bin/env python3
"""Writes the compiler's excludes list into pom.xml: every source under src/main/java that is not
named in the file given (one path a line, relative to src/main/java), folded to dir/** where a whole
folder is left out."""
import os, re, sys
root = 'src/main/java'
keep = set(open(sys.argv[1]).read().split())
files = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
out = set(f for f in files if f not in keep)
def all_out(d):
    return all(f in out for f in files if f.startswith(d + '/'))
pats = []
for f in sorted(out):
    parts = f.split('/')
    top = None
    for i in range(1, len(parts)):
        d = '/'.join(parts[:i])
        if all_out(d):
            top = d; break
    p = top + '/**' if top else f
    if p not in pats: pats.append(p)
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % p.replace('$$', '*') for p in pats)
pom = re.sub(r'(<!-- BEGIN EXCLUDES -->\n).*?(\s*<!-- END EXCLUDES -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(pats), 'patterns,', len(out), 'files left out')
