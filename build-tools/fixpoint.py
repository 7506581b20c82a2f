#!/usr/bin/env python3
"""Recomputes build-tools/compile-excludes.txt: the sources of src/main/java still kept out of the build.

  python3 build-tools/fixpoint.py            start from the present list (it only grows)
  python3 build-tools/fixpoint.py --fresh    start from an empty list (use after new code lands: the list shrinks)

Compiles (mvn -o compile), adds every file the compilers report an error in to the list, and repeats until the
build is green. Pieces named Foo.N.java / Foo.N.kt are never listed: the pom always leaves them out.
"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
LIST = 'build-tools/compile-excludes.txt'
excl = set() if '--fresh' in sys.argv else set(l.strip() for l in open(LIST) if l.strip())
pat = re.compile(r'/target/selected-src/([^\s:\[]+\.(?:java|kt))')
for it in range(100):
    open(LIST, 'w').write(''.join(f + '\n' for f in sorted(excl)))
    r = subprocess.run('mvn -o -q -B compile', shell=True, capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx6g')))
    out = r.stdout + r.stderr
    open('target/fixpoint.log', 'w').write(out)
    bad = set(m.group(1) for line in out.splitlines() if 'ERROR' in line or 'error:' in line for m in [pat.search(line)] if m)
    print(it, 'rc', r.returncode, 'newly kept out', len(bad - excl), 'kept out', len(excl), flush=True)
    if r.returncode == 0:
        break
    if not bad - excl:
        print(out[-3000:])
        sys.exit(1)
    excl |= bad
