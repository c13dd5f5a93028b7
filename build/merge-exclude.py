#!/usr/bin/env python3
"""git merge driver for build-exclude.txt: a line stays only while neither side has removed it;
lines either side added are kept. Usage (from .gitattributes): merge-exclude.py %O %A %B"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
key = lambda l: l.split('#')[0].strip()
b, o, t = ({key(l) for l in x} for x in (base, ours, theirs))
base_line = {key(l): l for l in base}
out = {}
for l in ours + theirs:
    k = key(l)
    if (k in b and k in o and k in t) or (k not in b and (k in o or k in t)):
        if k not in out or out[k] == base_line.get(k):  # a reason one side changed wins
            out[k] = l
open(sys.argv[2], 'w').write(''.join(l + '\n' for _, l in sorted(out.items())))
