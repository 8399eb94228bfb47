#!/bin/bash
# Copies src/main/assets to the folder given and builds each demo database there from its SQL script.
set -e
out="$1"
rm -rf "$out"
mkdir -p "$out"
cp -r src/main/assets/. "$out"/
for f in src/main/sql/*.sql; do
  [ -e "$f" ] || continue
  sqlite3 "$out/$(basename "$f" .sql)" < "$f"
done
