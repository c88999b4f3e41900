#!/usr/bin/env bash
# Starts what the app talks to: PostgreSQL and the Parse Server (stubs/parse-server) for the
# scores, and the stand-in apps server (stubs/apps-server) for More apps. Waits until both answer.
# Run from the project's root, after `npm install --prefix stubs/parse-server`.
set -euo pipefail
APPS_PORT=${APPS_PORT:-8089}
mkdir -p target

pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname = 'scrolldown'\"" | grep -q 1 ||
    su postgres -c "psql -c \"CREATE ROLE scrolldown LOGIN PASSWORD 'scrolldown'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = 'scrolldown'\"" | grep -q 1 ||
    su postgres -c "createdb -O scrolldown scrolldown"

if ! curl -sf http://127.0.0.1:1337/parse/health >/dev/null; then
    nohup node stubs/parse-server/index.js > target/parse-server.log 2>&1 &
fi
if ! curl -s -o /dev/null http://127.0.0.1:$APPS_PORT/; then
    nohup java -Dapps.home=stubs/apps-server stubs/apps-server/AppsServer.java "$APPS_PORT" > target/apps-server.log 2>&1 &
fi

for _ in $(seq 60); do
    if curl -sf http://127.0.0.1:1337/parse/health >/dev/null && curl -s -o /dev/null http://127.0.0.1:$APPS_PORT/; then
        echo "Parse Server on http://127.0.0.1:1337/parse, apps server on port $APPS_PORT"
        exit 0
    fi
    sleep 1
done
echo "The servers did not start: see target/parse-server.log and target/apps-server.log" >&2
exit 1
