#!/bin/bash
# Starts the app as a user does: stubs/server on 127.0.0.1:8360, then the launcher activity under
# Robolectric (AppScreenTest), which follows the app to the screen it opens, saves target/screen.png
# and prints the texts on it.
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt
java -cp "target/test-classes:$(cat target/test-cp.txt)" stubserver.StubServer > target/stubserver.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 2
mvn -B surefire:test -Dtest=AppScreenTest | grep -E '^screen:|Tests run:|FAIL' || true
echo "server log: target/stubserver.log; screen: target/screen.png"
