#!/usr/bin/env bash
# Builds the app's JNI library, native-libs, for this machine with gcc into target/native.
set -euo pipefail
cd "$(dirname "$0")/.."
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" src/main/c/*.c -o target/native/libnative-libs.so
