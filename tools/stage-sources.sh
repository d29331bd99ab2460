#!/usr/bin/env bash
# Staging: the build compiles only what tools/sources.txt lists (files or folders, relative to
# the project root; a line "!path" leaves that file or folder out), plus stubs/ (but stubs/server,
# the stand-in backend, which the pom compiles with the tests).
# Every listed file is linked into target/staged, the pom's sourceDirectory.
set -euo pipefail
cd "$(dirname "$0")/.."
S=target/staged
rm -rf $S; mkdir -p $S
inc=() exc=()
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == !* ]]; then exc+=("${line#!}"); else inc+=("$line"); fi
done < tools/sources.txt
list=$( { find stubs -path stubs/server -prune -o \( -name "*.kt" -o -name "*.java" \) -print 2>/dev/null; for p in "${inc[@]}"; do find "$p" \( -name '*.kt' -o -name '*.java' \); done; } | sort -u)
for f in $list; do
  skip=0
  for e in "${exc[@]+"${exc[@]}"}"; do case "$f" in "$e"|"$e"/*) skip=1;; esac; done
  [ $skip = 1 ] && continue
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$S/$(dirname "$rel")"
  ln -s "$(pwd)/$f" "$S/$rel"
done
echo "staged $(find $S -type l | wc -l) source files"
