#!/bin/bash
# Starts the program: the family server's stand-in on 127.0.0.1, then SelbenexApplication and
# MainActivity in Robolectric with the API setting pointing at it. Saves target/start-screen.png and
# prints the window's visible text. With a pairing code as argument (the stand-in's is PAIR-2468),
# it types it on the pairing screen and shows the next screen too (target/start-screen-after-code.png).
# With 'blocked' it pairs, the guardian pauses the device and the blocked screen opens (target/start-screen-blocked.png).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -Dselbenex.start.code="${1:-}" \
  | grep -vE '^\[(INFO|WARNING)\]|^WARNING: ' || true
