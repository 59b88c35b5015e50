#!/usr/bin/env bash
# The README's start: starts the idiom service stand-in (stubs/idiom-service) on this machine, then
# launches the app's launcher activity (or the activity named as $1, with string extras key=value after it)
# screen's visible texts and saves a PNG of it under target/start/.
set -eu
cd "$(dirname "$0")"
mkdir -p target
java stubs/idiom-service/IdiomService.java 18765 > target/idiom-service.log 2>&1 &
service=$!
trap 'kill $service 2>/dev/null' EXIT
for _ in $(seq 1 50); do
  (exec 3<>/dev/tcp/127.0.0.1/18765) 2>/dev/null && break
  sleep 0.2
done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.activity="${1:-}" \
  -Dstart.extras="$(IFS=";"; echo "${*:2}")" \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -aE '^(SCREEN|TEXT|TOAST|PNG) |^[a-z.]+[A-Za-z]*(Exception|Error)\b'
