#!/usr/bin/env bash
# generate-sources step of pom.xml:
#  1. unzips each AAR of target/aars (jetifying pre-AndroidX ones), rewrites the aapt2-only parts of
#     their res/ for Debian's aapt1, and puts their classes into target/classes (test AARs into
#     target/test-classes);
#  2. runs aapt over src/main/res and the AARs' res/: R.java for the app, every extra package and
#     every AAR package (same ids), and target/android/resources.ap_ for Robolectric;
#  3. lays out target/build-src: symlinks to src/main/java less the excluded files, plus stubs/libs;
#     and target/build-test-src: src/test/java less the excluded test files, plus stubs/server/java.
# Usage: android-res.sh BASEDIR TARGET FRAMEWORK_RES EXTRA_PACKAGES EXCLUDED_FILES EXCLUDED_TEST_FILES
set -euo pipefail
base=$1 target=$2 framework=$3 extra=$4 excluded=${5:-} test_excluded=${6:-}

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install -y android-framework-res" >&2; exit 1; }

exploded=$target/aars/exploded
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/r"

jetify_needed() {
  local aar=$1 n tmp
  case "$(basename "$aar")" in androidx.*) return 1 ;; esac
  tmp=$(mktemp -d)
  unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  n=0
  [ -f "$tmp/classes.jar" ] && n=$(unzip -p "$tmp/classes.jar" | grep -a -c 'android/support/' || true)
  rm -rf "$tmp"
  [ "${n:-0}" -gt 0 ]
}

res_dirs=() asset_dirs=() packages=()
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$exploded/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    src=$aar
    if jetify_needed "$aar"; then
      src=$target/aars/$name-jetified.aar
      java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$aar" "$src"
    fi
    unzip -q -o "$src" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt1: <id name="x"/> must be an item; android: attrs in a styleable take no format;
      # forward @id references need @+id
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  (cd "$target/classes" && { [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar"; }
   for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j"; done; true)
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && asset_dirs+=(-A "$dir/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

for aar in "$target"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  tmp=$(mktemp -d)
  unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && (cd "$target/test-classes" && unzip -q -o "$tmp/classes.jar")
  rm -rf "$tmp"
done

all_packages=$(printf '%s\n' "${packages[@]}" ${extra//:/ } | sort -u | paste -sd:)
app_assets=()
[ -d "$base/src/main/assets" ] && app_assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  "${app_assets[@]}" "${asset_dirs[@]}" \
  --extra-packages "$all_packages" \
  -J "$target/generated-sources/r" \
  -F "$target/android/resources.ap_"

# target/build-src and target/build-test-src: what the compilers see
link_tree() {  # link_tree SOURCE_DIR OUT_DIR EXCLUDED_LIST
  local src=$1 out=$2 skip
  [ -d "$src" ] || return 0
  skip=$(mktemp)
  printf '%s\n' "$3" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d' > "$skip"
  (cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | grep -vxF -f "$skip" || true) |
  while read -r f; do
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$src/$f" "$out/$f"
  done
  rm -f "$skip"
}
rm -rf "$target/build-src" "$target/build-test-src"
mkdir -p "$target/build-src" "$target/build-test-src"
link_tree "$base/src/main/java" "$target/build-src" "$excluded"
link_tree "$base/stubs/libs" "$target/build-src" ""
link_tree "$base/src/test/java" "$target/build-test-src" "$test_excluded"
link_tree "$base/stubs/server/java" "$target/build-test-src" ""
out=$target/build-src
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"
cp -r "$target/generated-sources/r/." "$out/"
