#!/bin/sh
# Stand-in for the game's web site: builds client.jar from the stand-in client and serves
# stubs/site (forum updates page, client.version, client.jar) on http://127.0.0.1:18080/.
# The jar is padded past the 1289455 bytes under which the launcher always downloads again.
set -e
cd "$(dirname "$0")"
mkdir -p build
javac -d build client/StubClient.java
head -c 1300000 /dev/urandom > build/padding.bin
jar --create --file site/client.jar --main-class StubClient -C build StubClient.class -C build padding.bin
exec python3 -m http.server 18080 --bind 127.0.0.1 --directory site
