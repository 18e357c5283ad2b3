#!/usr/bin/env python3
"""Writes the compiler's excludes list into pom.xml: every source under src/main/java and stubs/src
that is not named in the file given (one path a line, relative to the project's root), folded to
dir/** where a folder is left out whole in both roots."""
import os, re, sys
roots = ['src/main/java', 'stubs/src']
keep = set(open(sys.argv[1]).read().split())
files = sorted((r, os.path.relpath(os.path.join(d, f), r)) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))
out = set(rel for r, rel in files if os.path.join(r, rel) not in keep)
kept = set(rel for r, rel in files if os.path.join(r, rel) in keep)
def all_out(d):
    return not any(k.startswith(d + '/') for k in kept)
pats = []
for f in sorted(out):
    parts = f.split('/')
    top = next(('/'.join(parts[:i]) for i in range(1, len(parts)) if all_out('/'.join(parts[:i]))), None)
    p = top + '/**' if top else f
    if p not in pats: pats.append(p)
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % p.replace('$$', '*') for p in pats)
pom = re.sub(r'(<!-- BEGIN EXCLUDES -->\n).*?(\s*<!-- END EXCLUDES -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(pats), 'patterns,', len(out), 'files left out')
