#!/bin/bash
# Copies src/main/java into target/compile-src, leaving out the first commit's files that do not
# compile yet (one path a line in build-excluded.txt, relative to src/main/java; # starts a comment).
set -eu
BASE=$1; OUT=$2; DEST=$OUT/compile-src
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$BASE/src/main/java/." "$DEST/"
if [ -f "$BASE/build-excluded.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excluded.txt" | while read -r f; do
    if [ -n "$f" ]; then rm -f "$DEST/$f"; fi
  done
fi
echo "sources: $(find "$DEST" -type f | wc -l) files in the build"
